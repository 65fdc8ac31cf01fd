// Stand-in for the image loader's fail reason: wraps UIL's FailReason.
package com.a.a.b.a;

import com.nostra13.universalimageloader.core.assist.FailReason;

public class b {

    private final FailReason reason;

    public b(FailReason reason) {
        this.reason = reason;
    }

    // The failure type.
    public FailReason.FailType a() {
        return reason.getType();
    }
}
