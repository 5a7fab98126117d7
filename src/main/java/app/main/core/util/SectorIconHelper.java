/*
 * Shared singleton that maps sector id strings to drawable resource ids.
 */
package app.main.core.util;

import com.Quarelia.MetropolCard.R;

/**
 * The icon of a merchant's sector, by the sector's id: restaurants, markets and fuel stations
 * have their own, every other sector shares one.
 */
public class SectorIconHelper {

    private static final SectorIconHelper INSTANCE = new SectorIconHelper();

    public static SectorIconHelper getInstance() {
        return INSTANCE;
    }

    public int getIconResId(String sector) {
        // A switch on a String throws NullPointerException for a null sector; ids other than "1",
        // "2" and "3", such as "4" or "01", fall to sector_other.
        switch (sector) {
            case "1":
                return R.drawable.sector_restaurant;
            case "2":
                return R.drawable.sector_market;
            case "3":
                return R.drawable.sector_fuel;
            default:
                return R.drawable.sector_other;
        }
    }
}
