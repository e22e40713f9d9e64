// Stand-in for the everisk type com.misarel.everisk.core.a.e that com.misarel.everisk.core.a.a names but the tree
// lacks (part of the risk-control library, not served). Only the type is used.
package com.misarel.everisk.core.a;

interface e {
}
