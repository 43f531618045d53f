// Plain stand-in for the ad SDK's API client handed out by its primary module.
package unnamed;

public class ApiClient {
}
