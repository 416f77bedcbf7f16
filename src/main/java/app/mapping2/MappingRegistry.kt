/*
 * Stores definition factories under a string key built from each definition's type and qualifier,
 * a later factory replacing an earlier one with that key.
 */
package app.mapping2

import app.executor2.AppUtils
import app.transition.BuilderUtils
import di.DefinitionFactory

class MappingRegistry {
    /**
     * Generated once per instance and used alone by equals and hashCode, so two registries holding
     * identical mappings still compare unequal.
     */
    private val instanceKey = AppUtils.generateRandomUuid().toString()
    val names = mutableSetOf<String>()
    val mappingsByKey = mutableMapOf<String, DefinitionFactory>()

    val visited = mutableSetOf<QualifiedName>()
    val pending = ArrayList<QualifiedName>()

    fun addMapping(factory: DefinitionFactory) {
        val definition = factory.definition
        val builder = StringBuilder()
        BuilderUtils.appendKey(definition.type, builder, ':', "", ':')
        val mapping = builder.append(definition.qualifier).toString()
        // If key already exists, overwrite it
        mappingsByKey[mapping] = factory
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MappingRegistry) return false
        return this.instanceKey == other.instanceKey
    }

    override fun hashCode(): Int {
        return instanceKey.hashCode()
    }
}
