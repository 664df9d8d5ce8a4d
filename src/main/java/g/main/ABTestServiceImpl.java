/*
 * Keeps each experiment's default in a concurrent map keyed by experiment key. Registering a key
 * again overwrites its default, and desc and owner are not kept.
 */
package g.main;

import com.bytedance.ttgame.module.abtest.api.IABTestService;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Keeps the registered experiments; an experiment's value is its registered default. */
public class ABTestServiceImpl implements IABTestService {
    private final Map<String, String> defaults = new ConcurrentHashMap<>();

    @Override
    public void registerExperiment(String key, String desc, String owner, String defaultValue) {
        // ConcurrentHashMap rejects nulls, so a null key or default throws NullPointerException.
        defaults.put(key, defaultValue);
    }

    @Override
    public String getExperimentValue(String key) {
        return defaults.get(key);
    }
}
