// Plain stand-in for the ad SDK's scheduled task: a Runnable by another name.
package unnamed;

interface ScheduledTask extends Runnable {
}
