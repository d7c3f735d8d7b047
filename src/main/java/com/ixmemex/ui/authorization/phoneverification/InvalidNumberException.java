/*
 * Checked error with a message; being a Throwable, catch (Exception) misses it.
 */
package com.ixmemex.ui.authorization.phoneverification;

public class InvalidNumberException extends Throwable {
    public InvalidNumberException(String error){
        super(error);
    }
}
