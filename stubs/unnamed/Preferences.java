// Plain stand-in for the ad SDK's preferences value.
package unnamed;

public class Preferences {
}
