#!/usr/bin/env bash
# Builds the native stand-ins (see the README) into the folder given, for the JVM that runs Maven.
set -e
out=$1
mkdir -p "$out"
java_home=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}
flags="-shared -fPIC -O1 -std=c++17 -I$java_home/include -I$java_home/include/linux"
cd "$(dirname "$0")"
g++ $flags -o "$out/libgnustl_shared.so" gnustl_shared.cpp
g++ $flags -o "$out/libRemoteBrowserLib.so" RemoteBrowserLib.cpp -lpthread
g++ $flags -o "$out/libStreamUPnPLib.so" StreamUPnPLib.cpp
