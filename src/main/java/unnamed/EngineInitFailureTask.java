/*
 * Scheduled task that fails a pending result with a JavascriptEngineException and then releases
 * the held engine reference. The provider argument is not kept.
 */
package unnamed;

public final class EngineInitFailureTask implements ScheduledTask {
	public final SettableResult callback;
	public final EngineReference engineHolder;

	public EngineInitFailureTask(EngineProvider provider, SettableResult callback, EngineReference engineHolder) {
		this.callback = callback;
		this.engineHolder = engineHolder;
	}

	@Override
	public final void run() {
		this.callback.setException(new JavascriptEngineException("Unable to obtain a JavascriptEngine."));
		this.engineHolder.release();
	}
}
