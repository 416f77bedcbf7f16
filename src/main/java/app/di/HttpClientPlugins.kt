/*
 * Acts as one function object whose integer kind picks one of many setup or helper actions for a
 * Ktor HTTP client, a Koin module and a log sink. Each call casts its single argument to the type
 * that branch expects, and most branches return Unit. The default branch installs timeout,
 * logging, content negotiation, user-agent and response-observer plugins on an HttpClientConfig
 * and configures the CIO engine. The numbered plugin branches fill in a ClientPluginBuilder by
 * attaching hook handlers built from that plugin's config, and only kind 14 reads the client
 * config held by the instance.
 */
package app.di

import app.http.handlers.CharsetOrder
import app.http.handlers.CharsetRenderStep
import app.http.handlers.CharsetResponseStep
import app.http.handlers.ClientHookHandler
import app.http.handlers.ExceptionHandlingStep
import app.http.handlers.ExpectSuccessSetup
import app.http.handlers.NegotiationRequestStep
import app.http.handlers.NegotiationResponseStep
import app.http.handlers.PipelineStepHandler
import app.http.handlers.PluginStep
import app.http.handlers.ProgressHandler
import app.http.handlers.ResponseValidationStep
import app.http.handlers.SuspendStep
import app.http.handlers.UserAgentStep
import app.logging.LogBridge
import app.mapping.MappingSetup
import app.network.ClientSetup
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.cio.CIOEngineConfig
import io.ktor.client.plugins.AfterReceiveHook
import io.ktor.client.plugins.AfterRenderHook
import io.ktor.client.plugins.HttpCallValidatorConfig
import io.ktor.client.plugins.HttpPlainTextConfig
import io.ktor.client.plugins.HttpRedirectConfig
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.HttpTimeoutConfig
import io.ktor.client.plugins.ReceiveError
import io.ktor.client.plugins.RenderRequestHook
import io.ktor.client.plugins.RequestError
import io.ktor.client.plugins.SaveBodyPluginConfig
import io.ktor.client.plugins.SetupRequestContext
import io.ktor.client.plugins.UserAgent
import io.ktor.client.plugins.UserAgentConfig
import io.ktor.client.plugins.api.ClientPluginBuilder
import io.ktor.client.plugins.api.RequestHook
import io.ktor.client.plugins.api.Send
import io.ktor.client.plugins.api.SetupRequest
import io.ktor.client.plugins.api.TransformRequestBodyHook
import io.ktor.client.plugins.api.TransformResponseBodyHook
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.plugins.observer.ResponseObserver
import io.ktor.client.request.HttpRequestPipeline
import io.ktor.client.statement.HttpReceivePipeline
import io.ktor.client.statement.HttpResponsePipeline
import io.ktor.utils.io.charsets.name
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.module.Module
import kotlin.coroutines.CoroutineContext
import kotlin.math.roundToInt

/**
 * Holds the branch selector and, for kind 14, the client config whose expectSuccess is copied;
 * clientConfig defaults to null, and that branch then uses false.
 */
class HttpClientPlugins(private val kind: Int, private val clientConfig: HttpClientConfig<*>? = null) : (Any?) -> Any? {

    /**
     * Always builds the kind 14 branch, which sets up HttpCallValidatorConfig from this client config.
     */
    constructor(config: HttpClientConfig<*>) : this(14, config)

    /**
     * Dispatches on kind; every branch casts v with as, so an argument of the wrong type throws
     * ClassCastException, and any kind not listed, negative ones included, falls to the default
     * branch.
     */
    override fun invoke(v: Any?): Any? {
        when (kind) {
            // Hands the Koin module to MappingSetup.install and returns Unit.
            0 -> { MappingSetup.install(v as Module); return Unit }
            1 -> {
                // Returns the element itself when it is a CoroutineDispatcher, otherwise null; the
                // as? cast never throws, though the first cast does if v is not a context element.
                val element = v as CoroutineContext.Element
                return element as? CoroutineDispatcher
            }
            // Kinds 2 and 3 both negate an Int, so 5 gives -5; Int.MIN_VALUE stays Int.MIN_VALUE
            // because the negation overflows.
            2 -> return -(v as Int)
            3 -> return -(v as Int)
            // Returns a fixed Long constant whatever v is.
            4 -> return 300L
            // Kinds 5 to 9 forward v as a String to LogBridge.sink; when no sink is set, the ?.
            // call skips logging and the message is dropped.
            5 -> { LogBridge.sink?.log(v as String); return Unit }
            6 -> { LogBridge.sink?.log(v as String); return Unit }
            7 -> { LogBridge.sink?.log(v as String); return Unit }
            8 -> { LogBridge.sink?.log(v as String); return Unit }
            9 -> { LogBridge.sink?.log(v as String); return Unit }
            10 -> {
                val client = v as HttpClient
                // Adds one render-phase interceptor to the request pipeline, then two parse-phase
                // interceptors to the response pipeline; interceptors in one phase run in the
                // order added, so ClientHookHandler sees the response before
                // PipelineStepHandler(3, null, 3).
                client.requestPipeline.intercept(HttpRequestPipeline.Render, PipelineStepHandler(3, null, 2))
                val responsePipeline = client.responsePipeline
                val parse = HttpResponsePipeline.Parse
                responsePipeline.intercept(parse, ClientHookHandler(client, null))
                responsePipeline.intercept(parse, PipelineStepHandler(3, null, 3))
                return Unit
            }
            // Only checks that v is a CIOEngineConfig; nothing on it is changed.
            11 -> { v as CIOEngineConfig; return Unit }
            12 -> return Unit
            13 -> {
                val builder = v as ClientPluginBuilder<*>
                // Attaches one handler that runs after the request is rendered and another that
                // runs after the response is received.
                builder.on(AfterRenderHook, ProgressHandler(3, null))
                builder.on(AfterReceiveHook, SuspendStep(2, null, 1))
                return Unit
            }
            14 -> {
                val config = v as HttpCallValidatorConfig
                // The client's own expectSuccess decides whether non-2xx responses throw; the added
                // validator judges them too.
                config.expectSuccess = clientConfig?.expectSuccess ?: false
                // Appends to the validators already in the config instead of replacing them, so
                // those still run.
                config.responseValidators.add(ResponseValidationStep(2, null))
                return Unit
            }
            15 -> {
                val builder = v as ClientPluginBuilder<*>
                // The cast only checks the plugin config type; the actual work is an interceptor
                // at the Before phase of the client's receive pipeline.
                builder.pluginConfig as SaveBodyPluginConfig
                builder.client.receivePipeline.intercept(HttpReceivePipeline.Before, PipelineStepHandler(3, null, 4))
                return Unit
            }
            16 -> {
                val builder = v as ClientPluginBuilder<*>
                val config = builder.pluginConfig as HttpCallValidatorConfig
                // The validators and exception handlers are copied into new lists and
                // expectSuccess is read once, so later changes to the config do not reach the
                // hooks below.
                val validators = config.responseValidators.toList()
                val exceptionHandlers = config.responseExceptionHandlers.toList()
                val expectSuccess = config.expectSuccess
                // Wires the copied values into four hooks: request setup gets the flag, Send runs
                // the validators, and both exception steps share one handler list, told apart by
                // their last argument, 0 for request errors and 1 for receive errors.
                builder.on(SetupRequest, ExpectSuccessSetup(expectSuccess, null))
                builder.on(Send, PluginStep(validators, null, 3))
                builder.on(RequestError, ExceptionHandlingStep(exceptionHandlers, null, 0))
                builder.on(ReceiveError, ExceptionHandlingStep(exceptionHandlers, null, 1))
                return Unit
            }
            17 -> {
                val builder = v as ClientPluginBuilder<*>
                val config = builder.pluginConfig as HttpPlainTextConfig
                // Charsets with an explicit quality are sorted by CharsetOrder(1), and charsets
                // listed without a quality entry by CharsetOrder(0); a charset that has a quality
                // entry appears only in the quality list.
                val withQuality = config.charsetQuality.toList().sortedWith(CharsetOrder(1))
                val responseCharsetFallback = config.responseCharsetFallback
                val withoutQuality = config.charsets
                    .filter { !config.charsetQuality.containsKey(it) }
                    .sortedWith(CharsetOrder(0))
                // Accept-Charset value: charsets without a quality first, then "name;q=x.xx" entries
                val acceptCharset = StringBuilder()
                for (charset in withoutQuality) {
                    // The comma goes before every entry except the very first, whichever loop
                    // writes that entry.
                    if (acceptCharset.isNotEmpty()) {
                        acceptCharset.append(",")
                    }
                    acceptCharset.append(charset.name)
                }
                for ((charset, quality) in withQuality) {
                    if (acceptCharset.isNotEmpty()) {
                        acceptCharset.append(",")
                    }
                    // A quality outside 0..1 fails the check with IllegalStateException while the
                    // plugin is being set up.
                    check(quality.toDouble() in 0.0..1.0)
                    // Rounds to two decimals: a quality of 0.456 gives 46 and then 0.46, so with
                    // UTF-8 unweighted and ISO-8859-1 at 0.456 the header reads
                    // UTF-8,ISO-8859-1;q=0.46.
                    val truncatedQuality = (100 * quality).roundToInt() / 100.0
                    acceptCharset.append("${charset.name};q=$truncatedQuality")
                }
                // When no charsets are configured at all, the header holds only the response
                // fallback charset.
                if (acceptCharset.isEmpty()) {
                    acceptCharset.append(responseCharsetFallback.name)
                }
                val header = acceptCharset.toString()
                // The request charset is the configured send charset, else it comes from the
                // configured lists, not from the fallback; UTF-8 is used only when none is set.
                val requestCharset = config.sendCharset
                    ?: withoutQuality.firstOrNull()
                    ?: withQuality.firstOrNull()?.first
                    ?: Charsets.UTF_8
                // The render step gets both the header text and the chosen request charset, while
                // the response-body step gets only the fallback charset.
                builder.on(RenderRequestHook, CharsetRenderStep(header, requestCharset, null))
                builder.on(TransformResponseBodyHook, CharsetResponseStep(responseCharsetFallback, null))
                return Unit
            }
            18 -> {
                val builder = v as ClientPluginBuilder<*>
                builder.pluginConfig as HttpRedirectConfig
                // Uses the same PluginStep class as the validator Send hook, but builds it from
                // the builder and selects it with the last argument 4; kind 19 uses 5 on
                // SetupRequestContext.
                builder.on(Send, PluginStep(builder, null, 4))
                return Unit
            }
            19 -> {
                val builder = v as ClientPluginBuilder<*>
                builder.on(SetupRequestContext, PluginStep(builder, null, 5))
                return Unit
            }
            20 -> {
                val builder = v as ClientPluginBuilder<*>
                val config = builder.pluginConfig as HttpTimeoutConfig
                // The three timeouts are read once, at install time, and passed to the Send
                // handler; any of them may be null when not set.
                val requestTimeout = config.requestTimeoutMillis
                val connectTimeout = config.connectTimeoutMillis
                val socketTimeout = config.socketTimeoutMillis
                builder.on(Send, ClientHookHandler(requestTimeout, connectTimeout, socketTimeout, null))
                return Unit
            }
            21 -> {
                val builder = v as ClientPluginBuilder<*>
                // The agent is read once, at install time, and each request hook then uses that
                // value.
                val agent = (builder.pluginConfig as UserAgentConfig).agent
                builder.on(RequestHook, UserAgentStep(agent, null))
                return Unit
            }
            // Kinds 22 to 26 log in the same way as kinds 5 to 9.
            22 -> { LogBridge.sink?.log(v as String); return Unit }
            23 -> { LogBridge.sink?.log(v as String); return Unit }
            24 -> { LogBridge.sink?.log(v as String); return Unit }
            25 -> { LogBridge.sink?.log(v as String); return Unit }
            26 -> { LogBridge.sink?.log(v as String); return Unit }
            27 -> {
                val builder = v as ClientPluginBuilder<*>
                val config = builder.pluginConfig as ContentNegotiationConfig
                // Both transform hooks share the same registrations and ignored types, so request
                // encoding and response decoding pick from one list of converters.
                val registrations = config.registrations
                val ignoredTypes = config.ignoredTypes
                builder.on(TransformRequestBodyHook, NegotiationRequestStep(builder, null, registrations, ignoredTypes))
                builder.on(TransformResponseBodyHook, NegotiationResponseStep(builder, null, registrations, ignoredTypes))
                return Unit
            }
            // Returns the converter's toString text, not the registration itself.
            28 -> return (v as ContentNegotiationConfig.ConverterRegistration).converter.toString()
            else -> {
                // The unchecked cast checks only the HttpClientConfig class at runtime, not its
                // engine type; the five plugins are then installed in this order, each with its
                // own ClientSetup index, before the engine is configured.
                @Suppress("UNCHECKED_CAST")
                val config = v as HttpClientConfig<CIOEngineConfig>
                config.install(HttpTimeout, ClientSetup(0))
                config.install(Logging, ClientSetup(1))
                config.install(ContentNegotiation, ClientSetup(2))
                config.install(UserAgent, ClientSetup(3))
                config.install(ResponseObserver, ClientSetup(4))
                config.engine(ClientSetup(5))
                return Unit
            }
        }
    }
}
