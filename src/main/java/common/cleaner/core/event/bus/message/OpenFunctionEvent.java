/*
 * Immutable message carrying one FunctionType, delivered to listeners through EventManager.post.
 */
package common.cleaner.core.event.bus.message;

import common.cleaner.core.config.PackageListConfig;

/** Asks the main screen to open a function. */
public class OpenFunctionEvent {
    public final PackageListConfig.FunctionType functionType;

    public OpenFunctionEvent(PackageListConfig.FunctionType functionType) {
        this.functionType = functionType;
    }
}
