// Stand-in for the app's redeem-code service client. The redeem server is a licence-like service
// that can't be had here, so this stand-in refuses every code as not matching: no code passes.
package com.prilaren.camcorder.channel;

public final class RedeemApi {
    /** The server's answer for a code: 0 redeemed, -310 no match, -311 already used. */
    public Integer redeem(String code) {
        return -310;
    }
}
