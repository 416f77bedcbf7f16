// Stand-in for Firebase's lazy component provider (com.google.firebase.inject.Provider), which no
// registry here serves.
package com.google.firebase.inject;

public interface Provider<T> {
    T get();
}
