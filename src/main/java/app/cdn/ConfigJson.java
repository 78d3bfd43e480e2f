/*
 * Wraps a parsed config JSON object whose keys map resource paths to versions.
 */
package app.cdn;

import org.json.JSONObject;

public final class ConfigJson
{
    public final JSONObject json;

    public ConfigJson(JSONObject json) {
        this.json = json;
    }
}
