// What CryptoUtils offers its callers: random keys.
package app.crypto;

public interface CryptoApi
{
    String randomAlphanumeric(int length);
}
