// Stand-in for the function context that AndroidX AppFunctions' service hands each function call
// (not served here), under the name the app's code uses.
package bindings

import functions.FunctionContext
import service.FunctionServiceHost

/** The context of one call made through [host]; [kind] is the compiled form's case number. */
class HostCallback(val kind: Int, val host: FunctionServiceHost) : FunctionContext
