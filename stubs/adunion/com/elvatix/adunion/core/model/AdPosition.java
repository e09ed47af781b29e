// Stand-in for 4399's AdUnion SDK: an ad position.
// Only carries the position id; no network.
package com.elvatix.adunion.core.model;

public class AdPosition {
    public String positionId;
}
