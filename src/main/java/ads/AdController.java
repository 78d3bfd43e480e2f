package ads;

/**
 * One ad placement; load asks for an ad to fill it.
 */
public abstract class AdController {

    public abstract void load();
}
