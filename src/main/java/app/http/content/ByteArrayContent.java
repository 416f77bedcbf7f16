/*
 * Content variant whose body is exposed as a byte array returned by bytes().
 */
package app.http.content;

import org.jetbrains.annotations.NotNull;

public abstract class ByteArrayContent extends Content {
    @NotNull
    public abstract byte[] bytes();
}
