package app.clientselection
