/*
 * Content variant whose body is obtained from the channel object returned by channel().
 */
package app.http.content;

import io.ktor.utils.io.t_2;

import org.jetbrains.annotations.NotNull;

public abstract class ChannelContent extends Content {
    @NotNull
    public abstract t_2 channel();
}
