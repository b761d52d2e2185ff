[
  {"titulo": "Luna de papel", "autor": "Los Inventados", "link": "aB3dE5fG7hJ",
   "letra": "<b>Coro</b><br>Luna de papel, alumbra el camino<br>que lleva a tu casa"},
  {"titulo": "Camino al río", "autor": "Ana Ficticia", "link": "kL9mN1pQ3rS",
   "letra": "Bajo al río cantando<br>con la guitarra al hombro"},
  {"titulo": "Amor de pueblo", "autor": "Trío de Prueba", "link": "tU5vW7xY9zA",
   "letra": "Un amor de pueblo<br>no se olvida nunca"}
]
