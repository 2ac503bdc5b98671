package com.melrero.parkmanage;

/**
 * Same ID layout with base 2131886080 (0x7F120000). The entries sort by name, from
 * appupdate_fileprovicer_paths at index 0 to standalone_badge_offset at index 11.
 */
public final class R$xml {
    public static final int appupdate_fileprovicer_paths = 2131886080;
    /**
     * Each _big variant sorts right after its base name and takes the next ID.
     */
    public static final int province_short_keyboard = 2131886085;
    public static final int province_short_keyboard_big = 2131886086;
    public static final int lettersanddigit_keyboard = 2131886082;
    public static final int lettersanddigit_keyboard_big = 2131886083;
    public static final int file_paths = 2131886081;
    public static final int network_security_config = 2131886084;
    public static final int standalone_badge = 2131886087;
    public static final int standalone_badge_gravity_bottom_end = 2131886088;
    public static final int standalone_badge_gravity_bottom_start = 2131886089;
    public static final int standalone_badge_gravity_top_start = 2131886090;
    public static final int standalone_badge_offset = 2131886091;
}
