// The ad config store: the type the DI graph and the ad view models are handed.
package config

interface ConfigStore
