/*
 * Holds a serial descriptor filled from an ElementBuilder. The init block copies the builder's
 * element names, descriptors, annotations and optional flags into parallel arrays indexed by
 * element position, and builds a map from name to index. The getters read those arrays directly.
 * hashCode is produced lazily by the tag-0 branch of ValidationDispatch, which hashes this
 * descriptor together with its type-parameter descriptors.
 */
package app.serialization2

import app.kind.SerialKind
import app.serialization.DescriptorCache
import app.serialization.SerializationUtils
import app.ui4.UiHelpers

class GeneratedDescriptor(serialName: String, kind: SerialKind, elementCount: Int, typeParameters: List<SerialDescriptor>, builder: ElementBuilder) : SerialDescriptor, DescriptorCache {
  public override val serialName: String = serialName
  private val kind: SerialKind = kind
  private val elementCount: Int = elementCount
  private val annotations: List<Annotation> = builder.annotations
  /**
   * Comes from the same names list as elementNames, so repeated names make this set smaller than
   * the array.
   */
  private val uniqueNames: HashSet<String>
  private val elementNames: Array<String>
  private val elementDescriptors: Array<SerialDescriptor>
  private val elementAnnotations: Array<List<Annotation>>
  private val elementOptional: BooleanArray
  private val indices: Map<String, Int>
  val typeParameterDescriptors: Array<SerialDescriptor>
  private val hashLazy: Lazy<*>
  init {
    val l = builder.names
    this.uniqueNames = l.toHashSet()
    this.elementNames = l.toTypedArray()
    this.elementDescriptors = SerializationUtils.toDescriptors(builder.descriptors)
    this.elementAnnotations = builder.elementAnnotations.toTypedArray()
    this.elementOptional = builder.optional.toBooleanArray()
    // maps every element name to its position
    val pairs = ArrayList<Pair<String, Int>>(10)
    val iterator: Iterator<IndexedValue<String>> = this.elementNames.withIndex().iterator()
    while (iterator.hasNext()) {
      val entry: IndexedValue<String> = iterator.next()
      pairs.add(Pair(entry.value, entry.index))
    }
    // toMap keeps the last pair for a repeated key, so names [a, b, a] give a→2 and b→1.
    this.indices = pairs.toMap()
    this.typeParameterDescriptors = SerializationUtils.toDescriptors(typeParameters)
    // No hashing happens here; the tag-0 branch reads typeParameterDescriptors only when the lazy
    // value is first requested.
    this.hashLazy = UiHelpers.lazy(ValidationDispatch(0, this))
  }

  public override val serialNames: Set<String>
    get() {
      return this.uniqueNames
    }


  public override val elementsCount: Int
    get() {
      return this.elementCount
    }


  public override fun getKind(): SerialKind {
    return this.kind
  }

  /**
   * An unknown name returns -3 rather than throwing, and a repeated name resolves to its last
   * position.
   */
  public override fun getElementIndex(name: String): Int {
    val index: Int? = this.indices[name]
    if (index != null) {
      return index
    }
    return -3
  }

  /**
   * The index getters do no range checks of their own, so an index outside the array size throws
   * ArrayIndexOutOfBoundsException.
   */
  public override fun getElementName(index: Int): String {
    return this.elementNames[index]
  }

  public override fun getAnnotations(): List<Annotation> {
    return this.annotations
  }

  public override fun getElementAnnotations(index: Int): List<Annotation> {
    return this.elementAnnotations[index]
  }

  public override fun hashCode(): Int {
    // The lazy producer's result is cast to Number, so it must return a numeric value.
    return (this.hashLazy.value as Number).toInt()
  }

  public override fun getElementDescriptor(index: Int): SerialDescriptor {
    return this.elementDescriptors[index]
  }

  public override fun isElementOptional(index: Int): Boolean {
    return this.elementOptional[index]
  }

  public override fun toString(): String {
    return SerializationUtils.descriptorString(this)
  }

  /**
   * Two descriptors are equal when both are GeneratedDescriptor and they have the same serialName,
   * element-wise equal type-parameter arrays, the same element count, and matching serialName and
   * kind for each element descriptor. Element names, annotations and optional flags are not
   * compared.
   */
  public override fun equals(other: Any?): Boolean {
    if (this !== other) {
      if (other is GeneratedDescriptor) {
        if (this.serialName == other.serialName) {
          if (java.util.Arrays.equals(this.typeParameterDescriptors, other.typeParameterDescriptors)) {
            val count: Int = other.elementsCount
            if (this.elementCount == count) {
              for (index in 0 until this.elementCount) {
                if (this.elementDescriptors[index].serialName != other.getElementDescriptor(index).serialName
                  || this.elementDescriptors[index].getKind() != other.getElementDescriptor(index).getKind()
                ) {
                  return false
                }
              }
              return true
            }
          }
        }
      }
      return false
    }
    return true
  }
}
