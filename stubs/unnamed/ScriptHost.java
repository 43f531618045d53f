// Plain stand-in for the ad SDK's script host: what GMSG listeners of a script loader are given.
package unnamed;

interface ScriptHost {
}
