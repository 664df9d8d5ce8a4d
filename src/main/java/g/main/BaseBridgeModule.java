/*
 * Dispatches a page's bridge call by name to a subclass method marked @BridgeMethod. It checks
 * privilege first, then fills the method's arguments from the page's JSON params and context, and
 * turns failures into error results. A module is built with the BridgeHost whose pages it trusts,
 * and PrivilegeChecker tests the calling page's URL against that host.
 */
package g.main;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** A module whose @BridgeMethod methods web pages call by name. */
public abstract class BaseBridgeModule {
    public static final String ALL_PARAMS = "__all_params__";

    protected final PrivilegeChecker privilegeChecker;

    protected BaseBridgeModule(@NotNull BridgeHost host) {
        privilegeChecker = new PrivilegeChecker(host);
    }

    /** Calls the method whose @BridgeMethod value is name with the page's params. */
    public BridgeResult call(String name, JSONObject params, BridgeContext context) {
        // getMethods lists public methods, inherited ones included, in no fixed order, so if two
        // methods share a bridge name, which one runs is not set; non-public methods can't be
        // reached.
        for (Method method : getClass().getMethods()) {
            BridgeMethod bridgeMethod = method.getAnnotation(BridgeMethod.class);
            if (bridgeMethod == null || !bridgeMethod.value().equals(name)) {
                continue;
            }
            // Any access other than "public" needs a trusted page, and the check runs before
            // params are read, so a refused call never touches them.
            if (!"public".equals(bridgeMethod.access()) && !privilegeChecker.check(context)) {
                return BridgeResults.forbidden("noPrivilege");
            }
            Class<?>[] types = method.getParameterTypes();
            Annotation[][] annotations = method.getParameterAnnotations();
            Object[] args = new Object[types.length];
            for (int i = 0; i < args.length; i++) {
                for (Annotation annotation : annotations[i]) {
                    if (annotation instanceof BridgeContextParam) {
                        args[i] = context;
                    } else if (annotation instanceof BridgeArg) {
                        String key = ((BridgeArg) annotation).value();
                        Object value = ALL_PARAMS.equals(key) ? params : params.opt(key);
                        // A value of the wrong type becomes null: with @BridgeArg("key") String,
                        // params {"key":5} passes null and {"key":"k1"} passes k1. An absent key
                        // also gives null, and so does a parameter with neither annotation.
                        args[i] = types[i].isInstance(value) ? value : null;
                    }
                }
            }
            try {
                return (BridgeResult) method.invoke(this, args);
            } catch (InvocationTargetException e) {
                // An exception thrown inside the bridge method becomes an error result carrying
                // the cause's text.
                return BridgeResults.error(String.valueOf(e.getCause()));
            } catch (IllegalAccessException e) {
                return BridgeResults.error(e.toString());
            }
        }
        // Reached only when no method carries this name.
        return BridgeResults.error("unknown method " + name);
    }

    public static class PrivilegeChecker {
        private final BridgeHost host;

        PrivilegeChecker(BridgeHost host) {
            this.host = host;
        }

        /** Whether the context's page is trusted by the module's host. */
        public boolean check(BridgeContext context) {
            // A null context, or a URL with no host, is never trusted.
            return context != null && host.trusts(context.getUrl());
        }
    }
}
