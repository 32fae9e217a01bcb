// Stand-in for next-version (com.parkingwang.version), which no package registry serves: only what
// the app calls. Told of the version found (or of none); true when it took care of it.
package com.parkingwang.version;

public interface VersionHandler {
    boolean handle(NextVersion engine, Version version);
}
