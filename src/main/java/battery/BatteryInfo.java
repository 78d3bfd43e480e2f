package battery;

/** A battery reading: the charge level. */
public final class BatteryInfo {
    public int level;
}
