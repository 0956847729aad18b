/*
 * Constants for the app's features. Each FunctionType carries a numeric id plus title and icon
 * resources, and two arrays group the types into the lists shown on two tabs. A fixed array holds
 * package names of common apps, and fromCode maps an id back to its type.
 */
package common.cleaner.core.config;

import com.a2tag.utils.phonecleaner.light.R;

/**
 * The app's functions, the two lists the home and tools tabs show, and the package names of common
 * messaging and social apps.
 */
public class PackageListConfig {
    public enum Orientation {
        VERTICAL, HORIZONTAL
    }

    /**
     * Ids run from 1 to 9 with no repeats, so fromCode finds at most one type per id. DEEP_CLEAN
     * reuses the junk-files icon.
     */
    public enum FunctionType {
        PHONE_BOOST(1, R.string.phone_boost, R.drawable.ic_phone_boost),
        JUNK_FILES(2, R.string.junk_files, R.drawable.ic_junk_files),
        CPU_COOLER(3, R.string.cpu_cooler, R.drawable.ic_cpu_cooler),
        POWER_SAVING(4, R.string.power_saving, R.drawable.ic_power_saving),
        DEEP_CLEAN(5, R.string.deep_clean, R.drawable.ic_junk_files),
        SMART_CHARGE(6, R.string.smart_charge, R.drawable.ic_smart_charge),
        CLEAN_NOTIFICATION(7, R.string.clean_notification, R.drawable.ic_clean_notification),
        APP_LOCK(8, R.string.app_lock, R.drawable.ic_app_lock),
        APP_MANAGER(9, R.string.app_manager, R.drawable.ic_app_manager);

        /** Sent as an intent extra; fromCode turns it back into the type. */
        public final int id;
        public final int title;
        public final int icon;

        FunctionType(int id, int title, int icon) {
            this.id = id;
            this.title = title;
            this.icon = icon;
        }
    }

    /**
     * Array order is list order. DEEP_CLEAN is in neither list, and APP_LOCK and APP_MANAGER
     * appear only in SECURITY.
     */
    public static final FunctionType[] CLEAN_BOOST = {FunctionType.PHONE_BOOST, FunctionType.JUNK_FILES,
            FunctionType.CPU_COOLER, FunctionType.POWER_SAVING, FunctionType.SMART_CHARGE, FunctionType.CLEAN_NOTIFICATION};
    public static final FunctionType[] SECURITY = {FunctionType.APP_LOCK, FunctionType.APP_MANAGER};

    public static final String[] networkPackages = {"com.whatsapp", "com.facebook.katana", "com.facebook.orca",
            "com.instagram.android", "com.twitter.android", "org.telegram.messenger", "com.skype.raider",
            "com.viber.voip", "jp.naver.line.android", "com.snapchat.android", "com.tencent.mm", "com.zing.zalo"};

    /** The type with that id; 0 and unknown codes give null. */
    public static FunctionType fromCode(int code) {
        // Linear scan over all nine values, returning the first type whose id equals the code.
        for (FunctionType type : FunctionType.values()) {
            if (type.id == code) {
                return type;
            }
        }
        return null;
    }
}
