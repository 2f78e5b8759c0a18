/* Stand-in for Filament (com.google.android.filament), which is not served: only the members this app calls, no rendering. */
package com.google.android.filament;

public class Texture {
}
