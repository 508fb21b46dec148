package app.hub
