// Stand-in for the image loader's scale types; names match UIL's ImageScaleType.
package com.a.a.b.a;

public enum e {
    EXACTLY_STRETCHED
}
