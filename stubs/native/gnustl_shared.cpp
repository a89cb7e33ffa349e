/*
 * Stand-in for the C++ runtime library that the players' native libraries ship with. The
 * stand-ins use the system's C++ runtime, so this library is empty; it exists because the app
 * loads it by name before them.
 */
