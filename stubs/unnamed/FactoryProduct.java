// Plain stand-in for the ad SDK's product of ProviderFactory.
package unnamed;

class FactoryProduct {
}
