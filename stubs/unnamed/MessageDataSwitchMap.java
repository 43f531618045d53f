// Plain stand-in for MessageData's switch map: the same table as ErrorCodeIndexMap.
package unnamed;

final class MessageDataSwitchMap {
    static final int[] cases = ErrorCodeIndexMap.SWITCH_MAP;
}
