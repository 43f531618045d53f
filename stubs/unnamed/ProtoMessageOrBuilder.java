// Plain stand-in for the ad SDK's marker shared by messages and their builders.
package unnamed;

interface ProtoMessageOrBuilder {
}
