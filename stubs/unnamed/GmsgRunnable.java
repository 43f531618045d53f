// Plain stand-in for the ad SDK's report of a GMSG no listener took.
package unnamed;

class GmsgRunnable implements Runnable {
    GmsgRunnable(String path) {
    }

    @Override
    public void run() {
    }
}
