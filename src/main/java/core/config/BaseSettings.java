/*
 * Holds a settings key and fifteen Setting slots, fixed at construction, for subclasses to read.
 * The constructor takes twelve settings after the key, drops the first of them and fills eleven
 * slots in order, while the fourth, eighth, ninth and tenth slots are always null.
 */
package core.config;

import settings.Setting;
import settings.SettingsKey;

public abstract class BaseSettings {

    public final Setting eighth;
    public final Setting eleventh;
    public final SettingsKey key;
    public final Setting fifteenth;
    public final Setting fifth;
    public final Setting first;
    public final Setting fourteenth;
    public final Setting fourth;
    public final Setting ninth;
    public final Setting second;
    public final Setting seventh;
    public final Setting sixth;
    public final Setting tenth;
    public final Setting third;
    public final Setting thirteenth;
    public final Setting twelfth;

    // The second setting passed in is not stored.
    public BaseSettings(SettingsKey key, Setting unusedSetting, Setting firstSetting, Setting secondSetting, Setting thirdSetting, Setting fifthSetting, Setting sixthSetting, Setting seventhSetting, Setting eleventhSetting, Setting twelfthSetting, Setting thirteenthSetting, Setting fourteenthSetting, Setting fifteenthSetting) {
        // Arguments map by position: the parameter after unusedSetting goes to first, and each
        // later one to the next slot that is not left null.
        this.key = key;
        this.first = firstSetting;
        this.second = secondSetting;
        this.third = thirdSetting;
        // No parameter feeds fourth, eighth, ninth or tenth, so any reader of these fields gets
        // null.
        this.fourth = null;
        this.fifth = fifthSetting;
        this.sixth = sixthSetting;
        this.seventh = seventhSetting;
        this.eighth = null;
        this.ninth = null;
        this.tenth = null;
        this.eleventh = eleventhSetting;
        this.twelfth = twelfthSetting;
        this.thirteenth = thirteenthSetting;
        this.fourteenth = fourteenthSetting;
        this.fifteenth = fifteenthSetting;
    }
}
