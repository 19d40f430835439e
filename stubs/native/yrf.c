/* Stand-in for the native library "yrf" that the Application loads at start-up: it is not in the
   tree, and nothing in it is called by name, so it is empty. The build compiles it with gcc. */
