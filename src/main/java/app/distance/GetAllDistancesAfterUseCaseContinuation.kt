package app.distance
