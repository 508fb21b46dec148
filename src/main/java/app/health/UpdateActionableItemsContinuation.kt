package app.health
