package app.jalsabex
