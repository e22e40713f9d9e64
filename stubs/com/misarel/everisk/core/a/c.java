// Stand-in for the everisk class com.misarel.everisk.core.a.c that com.misarel.everisk.core.a.a names but the tree
// lacks (part of the risk-control library, not served). It only holds the controller it belongs to.
package com.misarel.everisk.core.a;

final class c {

    private final a owner;

    c(a owner, byte flag) {
        this.owner = owner;
    }
}
