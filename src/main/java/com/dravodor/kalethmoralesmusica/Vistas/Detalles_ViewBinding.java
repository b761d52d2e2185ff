/*
 * Connects the three @BindView fields of Detalles to their views. ButterKnife.bind(this) in
 * Detalles reaches this class by its name. Each lookup fails if the id is missing or the view has
 * another type. unbind clears the fields and refuses a second call.
 */
package com.dravodor.kalethmoralesmusica.Vistas;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.codesgood.views.JustifiedTextView;
import com.dravodor.kalethmoralesmusica.R;

public class Detalles_ViewBinding implements Unbinder {
  private Detalles target;

  @UiThread
  public Detalles_ViewBinding(Detalles target) {
    // With only the activity given, views are searched from its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Detalles_ViewBinding(Detalles target, View source) {
    this.target = target;

    target.letrica = Utils.findRequiredViewAsType(source, R.id.letrica, "field 'letrica'", JustifiedTextView.class);
    target.tituloAutor = Utils.findRequiredViewAsType(source, R.id.tituloAutor, "field 'tituloAutor'", TextView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.timer, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Detalles target = this.target;
    // After the first unbind the target is null, so a second call throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.letrica = null;
    target.tituloAutor = null;
    target.textView = null;
  }
}
