package app.image
