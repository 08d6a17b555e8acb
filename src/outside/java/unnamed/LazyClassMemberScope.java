/*
 * Member scope of a deserialized class. The superclass gets the class's functions and properties
 * minus those the proto flags filter out, plus type aliases and nested class names resolved
 * through the name table. Lookups check enum entries before the superclass. Non-declared members
 * are same-named members from the types in lazyCompanionObjects, passed with current members to
 * the override resolver. That resolver writes into the result list. Non-declared name sets are
 * unions over supertypes.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public final class LazyClassMemberScope extends ClassMemberScope {
   public final ClassContext classDescriptor;
   public final AnnotationResolver annotationResolver;
   public final LazyValue lazyNestedClasses;
   public final LazyValue lazyCompanionObjects;

   public LazyClassMemberScope(ClassContext clsDescriptor, AnnotationResolver annotationResolver) {
      // Nested class names arrive as int indexes and are turned into names before the superclass
      // sees them.
      super(clsDescriptor.context, filterFunctions(clsDescriptor.classProto.functions), filterProperties(clsDescriptor.classProto.properties), clsDescriptor.classProto.typeAliases, new ClassNamesSupplier(mapIntValues(clsDescriptor.classProto.nestedClassNames, clsDescriptor.context.nameTable), (byte) 0));
      ScopeComponents c = clsDescriptor.context.components;
      this.classDescriptor = clsDescriptor;
      this.annotationResolver = annotationResolver;
      // Both lazy values use the shared lazy store and differ only in the byte given to
      // MemberScopeSupplier.
      this.lazyNestedClasses = new LazyValue(c.lazyStore, new MemberScopeSupplier(this, (byte) 0));
      this.lazyCompanionObjects = new LazyValue(c.lazyStore, new MemberScopeSupplier(this, (byte) 1));
   }

   @Override
   public final Classifier getContributedClassifier(DeclarationName name, LookupLocation location) {
      this.recordLookup(name, location);
      EnumEntries enumEntries = this.classDescriptor.enumEntries;
      if (enumEntries != null) {
         // An enum entry with this name wins over any superclass classifier; a null lookup falls
         // through.
         EnumEntryClass descriptor = (EnumEntryClass) ((CachedFunction) enumEntries.entryByName).invoke(name);
         if (descriptor != null) {
            return descriptor;
         }
      }
      return super.getContributedClassifier(name, location);
   }

   @Override
   public final Collection getContributedFunctions(DeclarationName name, LookupLocation location) {
      this.recordLookup(name, location);
      return super.getContributedFunctions(name, location);
   }

   @Override
   public final Collection getContributedDescriptors(KindFilter kindFilter, UnaryFunction nameFilter) {
      // Answers every query from lazyNestedClasses, independent of kindFilter and nameFilter.
      return (Collection) this.lazyNestedClasses.invoke();
   }

   @Override
   public final Collection getContributedVariables(DeclarationName name, LookupLocation location) {
      this.recordLookup(name, location);
      return super.getContributedVariables(name, location);
   }

   @Override
   public final void addEnumEntryDescriptors(ArrayList result, UnaryFunction nameFilter) {
      EnumEntries enumEntries = this.classDescriptor.enumEntries;
      Collection entries;
      if (enumEntries != null) {
         // Entry names are visited in map insertion order, and names whose lookup yields null are
         // skipped. With no enum entries nothing is added.
         Iterable classNames = (Iterable) ((LinkedHashMap) enumEntries.entryProtos).keySet();
         ArrayList found = new ArrayList<>();
         entries = found;
         for (DeclarationName name : (Iterable<DeclarationName>) classNames) {
            EnumEntryClass descriptor = (EnumEntryClass) ((CachedFunction) enumEntries.entryByName).invoke(name);
            if (descriptor != null) {
               found.add(descriptor);
            }
         }
      } else {
         entries = null;
      }
      result.addAll(entries == null ? EmptyCollections.EMPTY : entries);
   }

   @Override
   public final void computeNonDeclaredFunctions(DeclarationName name, ArrayList result) {
      ArrayList fromSupertypes = new ArrayList<>();
      // Gathers same-named functions from each type in lazyCompanionObjects, marked
      // FOR_ALREADY_TRACKED.
      for (ResolvedType supertype : (Collection<ResolvedType>) this.lazyCompanionObjects.invoke()) {
         fromSupertypes.addAll(supertype.getMemberScope().getContributedFunctions(name, LookupLocation.FOR_ALREADY_TRACKED));
      }
      ScopeContext context = this.context;
      // additionalPartsProvider's functions join result before the copy, so the resolver treats
      // them as current-class members.
      result.addAll(context.components.additionalPartsProvider.getFunctions(name, this.classDescriptor));
      // The collector is built over result itself. The resolver therefore reads current members
      // from this copy while its output goes into result.
      ArrayList fromCurrent = new ArrayList<>(result);
      OverrideResolver resolver = ((TypeCheckerImpl) context.components.typeChecker).overrideResolver;
      OverrideCollector collector = new OverrideCollector(result, (byte) 0);
      resolver.generateOverrides(name, fromSupertypes, fromCurrent, this.classDescriptor, collector);
   }

   @Override
   public final void computeNonDeclaredProperties(DeclarationName name, ArrayList result) {
      ArrayList fromSupertypes = new ArrayList<>();
      for (ResolvedType supertype : (Collection<ResolvedType>) this.lazyCompanionObjects.invoke()) {
         fromSupertypes.addAll(supertype.getMemberScope().getContributedVariables(name, LookupLocation.FOR_ALREADY_TRACKED));
      }
      // Unlike functions, properties get no additional parts before the copy.
      ArrayList fromCurrent = new ArrayList<>(result);
      OverrideResolver resolver = ((TypeCheckerImpl) this.context.components.typeChecker).overrideResolver;
      OverrideCollector collector = new OverrideCollector(result, (byte) 0);
      resolver.generateOverrides(name, fromSupertypes, fromCurrent, this.classDescriptor, collector);
   }

   @Override
   public final QualifiedClassName createClassName(DeclarationName name) {
      return this.classDescriptor.classId.child(name);
   }

   @Override
   public final Set getNonDeclaredClassifierNames() {
      Iterable supertypes = this.classDescriptor.typeConstructor.getSupertypes();
      LinkedHashSet result = new LinkedHashSet<>();
      for (ResolvedType supertype : (Iterable<ResolvedType>) supertypes) {
         Iterable names = (Iterable) supertype.getMemberScope().getClassifierNames();
         // One supertype without known classifier names makes the whole set unknown
         if (names == null) {
            return null;
         }
         // LinkedHashSet keeps first-seen order and drops names repeated across supertypes.
         CollectionsExt.addAll(result, names);
      }
      return result;
   }

   @Override
   public final Set getNonDeclaredFunctionNames() {
      ClassContext classDescriptor = this.classDescriptor;
      Iterable supertypes = classDescriptor.typeConstructor.getSupertypes();
      LinkedHashSet result = new LinkedHashSet<>();
      for (ResolvedType supertype : (Iterable<ResolvedType>) supertypes) {
         CollectionsExt.addAll(result, (Iterable) supertype.getMemberScope().getFunctionNames());
      }
      // Provider function names come after all supertype names, matching the functions it adds in
      // computeNonDeclaredFunctions.
      result.addAll(this.context.components.additionalPartsProvider.getFunctionNames(classDescriptor));
      return result;
   }

   @Override
   public final Set getNonDeclaredVariableNames() {
      Iterable supertypes = this.classDescriptor.typeConstructor.getSupertypes();
      LinkedHashSet result = new LinkedHashSet<>();
      for (ResolvedType supertype : (Iterable<ResolvedType>) supertypes) {
         CollectionsExt.addAll(result, (Iterable) supertype.getMemberScope().getVariableNames());
      }
      return result;
   }

   @Override
   public final boolean isDeclaredFunctionAvailable(FunctionMember functionDescriptor) {
      // Availability is decided by declarationFilter with this class as context.
      return this.context.components.declarationFilter.isFunctionAvailable(this.classDescriptor, functionDescriptor);
   }

   /**
    * Runs first in the classifier, function and variable lookups. name and location are not read.
    */
   public final void recordLookup(DeclarationName name, LookupLocation location) {
      // Recording the lookup leaves only these null checks
      this.context.components.lookupTracker.getClass();
      this.classDescriptor.getClass();
   }

   private static ArrayList filterFunctions(Iterable functions) {
      ArrayList result = new ArrayList<>();
      for (Object element : functions) {
         FunctionProto function = (FunctionProto) element;
         // Keeps only protos whose flags fail the filter; a proto with the filter bit set never
         // enters the scope.
         if (!ProtoFlags.functionFilter.get(function.flags)) {
            result.add(element);
         }
      }
      return result;
   }

   private static ArrayList filterProperties(Iterable properties) {
      ArrayList result = new ArrayList<>();
      for (Object element : properties) {
         PropertyProto property = (PropertyProto) element;
         if (!ProtoFlags.propertyFilter.get(property.flags)) {
            result.add(element);
         }
      }
      return result;
   }

   private static ArrayList mapIntValues(Iterable values, NameTable nameTable) {
      // Presizes to the collection size, or 10 when values is not a Collection. Each int indexes
      // nameTable.
      ArrayList result = new ArrayList<>(IterableSizes.collectionSizeOrDefault(values, 10));
      for (Number number : (Iterable<Number>) values) {
         result.add(NameTableUtils.getName(nameTable, number.intValue()));
      }
      return result;
   }
}
