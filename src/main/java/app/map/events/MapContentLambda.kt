package app.map.events
