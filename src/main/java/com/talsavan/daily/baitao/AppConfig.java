package com.talsavan.daily.baitao;

/**
 * Build-time switches.
 */
public class AppConfig {
    /** Invitation codes: auto-bind on launch and the invite-code dialog. */
    public static final boolean INVITE_ENABLED = true;
}
