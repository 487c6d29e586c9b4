/*
 * One method turns cut, Config, video size and extras into a Result.
 */
package creation;

import java.util.Map;

import output.Result;

public interface Factory {
    Result create(String cut, Config config, int videoWidth, int videoHeight, Map extraInfo);
}
