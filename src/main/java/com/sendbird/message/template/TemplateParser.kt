package com.sendbird.message.template

import com.sendbird.android.channel.SimpleTemplateData
import com.sendbird.android.exception.SendbirdException
import com.sendbird.message.template.consts.TemplateTheme
import com.sendbird.message.template.internal.singleton.MessageTemplateParser
import com.sendbird.message.template.model.TemplateParams
import com.sendbird.message.template.providers.MessageTemplateProvider
import com.sendbird.message.template.providers.TemplateVariablesTransformer

/**
 * The `TemplateParser` class provides methods to parse a template synchronously.
 * It uses a `MessageTemplateProvider` to get the template and a `TemplateVariablesTransformer` to transform the variables in the template.
 *
 * @param [provider] A `MessageTemplateProvider` that provides the template.
 * @param variablesTransformer A `TemplateVariablesTransformer` that transforms the variables in the template.
 */
public class TemplateParser @JvmOverloads constructor(
    private val provider: MessageTemplateProvider,
    private val variablesTransformer: TemplateVariablesTransformer? = null,
) {
    /**
     * Parses the template synchronously.
     * The method retrieves the template from the `MessageTemplateProvider` using the provided `key`.
     * If the template is not `null`, it calls the `getTemplateSyntax` method of the template to get the template syntax.
     * @param [key] The key of the template to parse.
     * @param [theme] The theme defining colors.
     * @param [dataVariables] A map of data variables.
     * @param [viewVariables] A map of view variables.
     * @return [TemplateParams] containing the parsed template syntax and view variables.
     * @throws SendbirdException if the template does not exist or cannot be parsed.
     */
    @Throws(SendbirdException::class)
    public fun parse(
        key: String,
        theme: TemplateTheme,
        dataVariables: Map<String, String>,
        viewVariables: Map<String, List<SimpleTemplateData>> = emptyMap(),
    ): TemplateParams {
        // A null from the provider means no template for this key. Throwing here, outside the try,
        // keeps code 801000 distinct from the 801001 parse failure below.
        val template = provider.provide(key) ?: throw SendbirdException("Template must exist", 801000)
        return try {
            // The template syntax is built inside the try, so failures while resolving variables
            // surface as 801001 along with parser errors.
            MessageTemplateParser.parse(
                templateSyntax = template.getTemplateSyntax(theme, provider, dataVariables, viewVariables, variablesTransformer),
            )
        } catch (e: Exception) {
            // Every exception, whatever its type, is reported to callers as the single code
            // 801001.
            throw SendbirdException("Failed to parse template", 801001)
        }
    }

    /**
     * The `companion object` contains a static `parse` method.
     * The `parse` method parses a template string and returns a `TemplateParams` object.
     */
    public companion object {
        /**
         * Parses a template string and returns a `TemplateParams` object.
         *
         * @param [templateSyntax] The template string to parse.
         * @return [TemplateParams] containing the parsed template syntax and view variables.
         */
        @JvmStatic
        @Throws(SendbirdException::class, Exception::class)
        public fun parse(templateSyntax: String): TemplateParams {
            // Nothing is wrapped here, so parser exceptions reach the caller unchanged; this is
            // why Exception is declared alongside SendbirdException.
            return MessageTemplateParser.parse(templateSyntax)
        }
    }
}
