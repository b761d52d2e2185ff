/*
 * Finds Inicio's title TextView by id and stores it in the activity's field. unbind clears that
 * field again and throws if it is called a second time.
 */
package com.dravodor.kalethmoralesmusica.Vistas;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravodor.kalethmoralesmusica.R;

/**
 * Binds Inicio's title by view id, as Detalles_ViewBinding does for Detalles.
 */
public class Inicio_ViewBinding implements Unbinder {
  private Inicio target;

  @UiThread
  public Inicio_ViewBinding(Inicio target) {
    // Searches from the window's decor view, so Inicio must set its content view before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Inicio_ViewBinding(Inicio target, View source) {
    this.target = target;

    // Throws if no view has this id or if that view is not a TextView.
    target.inicio_title = Utils.findRequiredViewAsType(source, R.id.inicio_title, "field 'inicio_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Inicio target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inicio_title = null;
  }
}
