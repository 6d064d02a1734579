/*
 * Tests the version 1 structure reader end to end against a sample message resource and small
 * inline messages. The tests cover filtering, error messages, singleton reset, and a version 3
 * maintainable engine driven directly.
 */
package io.sdmx.format.ml.engine.structure.reader;

import io.sdmx.api.exception.SdmxSemmanticException;
import io.sdmx.api.sdmx.constants.SDMX_STRUCTURE_TYPE;
import io.sdmx.api.sdmx.model.beans.SdmxBeans;
import io.sdmx.api.sdmx.model.beans.base.ItemSchemeBean;
import io.sdmx.api.sdmx.model.beans.base.MaintainableBean;
import io.sdmx.api.sdmx.model.beans.datastructure.ComponentBean;
import io.sdmx.api.sdmx.model.beans.datastructure.DataStructureBean;
import io.sdmx.api.sdmx.model.header.HeaderBean;
import io.sdmx.api.xml.IStaxReader;
import io.sdmx.format.ml.engine.structure.reader.v1.StaxStructureReaderEngineV1;
import io.sdmx.format.ml.engine.structure.reader.v3.AbstractStaxMaintainableReaderEngineV3;
import io.sdmx.im.beans.base.MaintainableBeanImpl;
import io.sdmx.im.mutable.base.NameableMutableBeanImpl;
import io.sdmx.im.xml.StaxReaderImpl;
import io.sdmx.utils.core.application.FusionBeanStore;
import org.junit.jupiter.api.Test;

import java.io.ByteArrayInputStream;
import java.util.List;

import static io.sdmx.api.sdmx.constants.SDMX_STRUCTURE_TYPE.*;
import static org.junit.jupiter.api.Assertions.*;

class StaxStructureReaderTest {

	private static IStaxReader reader(String xml) {
		return new StaxReaderImpl(new ByteArrayInputStream(xml.getBytes()));
	}

	/**
	 * Reads structure-v1.xml from the test classpath; no filter means every structure type.
	 */
	private static SdmxBeans read(SDMX_STRUCTURE_TYPE... filter) {
		return StaxStructureReaderEngineV1.getInstance().readStructures(new StaxReaderImpl(StaxStructureReaderTest.class.getResourceAsStream("/structure-v1.xml")), filter);
	}

	private static String failure(String xml) {
		// Returns the message of the SdmxSemmanticException that the read must throw.
		return assertThrows(SdmxSemmanticException.class, () -> StaxStructureReaderEngineV1.getInstance().readStructures(reader(xml))).getMessage();
	}

	private static List<String> describe(SdmxBeans beans, SDMX_STRUCTURE_TYPE type) {
		// Renders each maintainable as agency:id:version followed by its names, and for item
		// schemes each item as id, names, uri and annotations; sorting makes the HashSet order
		// irrelevant. For example, ECB:CL_F:1.0{en=Freq}[A{en=Annual}null[], M{}null[]] is code
		// list CL_F with items A and M, neither of which has a uri.
		return beans.getMaintainables().get(type).stream().map(bean -> bean.getAgencyId() + ":" + bean.getId() + ":" + bean.getVersion() + bean.getNames()
				+ (bean instanceof ItemSchemeBean scheme ? scheme.getItems().stream().map(item -> item.getId() + item.getNames() + item.getUri()
				+ item.getAnnotations()).toList() : "")).sorted().toList();
	}

	@Test
	void readsAWholeMessageAndFiltersIt() {
		SdmxBeans beans = read();
		// Prepared is absent, so it stays null, and Test is read as true.
		assertEquals(new HeaderBean("M1", true, null, "ECB", "IMF"), beans.getHeader());
		assertEquals(List.of("SDMX:AGENCIES:1.0{en=SDMX Agency Scheme}[ECB{en=Bank}null[]]"), describe(beans, AGENCY_SCHEME));
		assertEquals(List.of("ECB:CL_A:2.0{}[DE{de=Deutschland}null[]]", "ECB:CL_F:1.0{en=Freq}[A{en=Annual}null[], M{}null[]]"),
				describe(beans, CODE_LIST));
		// Concept FREQ keeps uri urn:f and an annotation titled T with a German text; OBS has
		// neither.
		assertEquals(List.of("SDMX:STANDALONE_CONCEPT_SCHEME:1.0{en=Default Scheme}[FREQ{en=Freq}urn:f[AnnotationBean[title=T, type=null, "
				+ "url=null, texts={de=Notiz}]], OBS{}null[]]"), describe(beans, CONCEPT_SCHEME));
		// Components keep document order, and only the Attribute has an attachment level and an
		// assignment status.
		assertEquals(List.of(new ComponentBean("Dimension", "FREQ", "CL_F", null, null), new ComponentBean("Dimension", "AREA", null, null, null),
				new ComponentBean("TimeDimension", "TIME", null, null, null), new ComponentBean("PrimaryMeasure", "OBS", null, null, null),
				new ComponentBean("Attribute", "ST", null, "Series", "Mandatory")), ((DataStructureBean) beans.getMaintainables().get(DSD).iterator().next()).getComponents());
		// Filtering keeps only the requested types, and the EnumMap yields them in declaration
		// order.
		assertEquals(List.of(CODE_LIST, DSD), List.copyOf(read(CODE_LIST, DSD).getMaintainables().keySet()));
	}

	@Test
	void rejectsBrokenMessages() {
		// Foo under the root is not a known structure, and the error names its path /S/Foo.
		assertEquals("Unexpected node : /S/Foo", failure("<S><Header/><Foo/></S>"));
		// An empty Concepts container is refused.
		assertEquals("Concept nodes expected under Concepts node. None found", failure("<S><Concepts/></S>"));
		assertEquals("Unexpected node : /S/Concepts/Concept/Foo", failure("<S><Concepts><Concept id='A'><Foo/></Concept></Concepts></S>"));
		// The first CodeList defaults to version 1.0, so both have the same identity and the
		// second is refused.
		assertEquals("Duplicate Code List found in message. AgencyId=X Id=C Version=1.0",
				failure("<S><CodeLists><CodeList id='C' agency='X'/><CodeList id='C' agency='X' version='1.0'/></CodeLists></S>"));
		// KeyFamily reaches StaxIdentifiableUtilV2.processBean without an id.
		assertEquals("Missing required attribute : id", failure("<S><KeyFamilies><KeyFamily/></KeyFamilies></S>"));
	}

	@Test
	void destroyedEnginesAreBuiltAnew() {
		StaxStructureReaderEngineV1 engine = StaxStructureReaderEngineV1.getInstance();
		// Resets every registered singleton, so the next getInstance must build a new engine, and
		// that engine still reads the sample with its two code lists.
		FusionBeanStore.destroyInstances();
		assertNotSame(engine, StaxStructureReaderEngineV1.getInstance());
		assertEquals(2, read().getMaintainables().get(CODE_LIST).size());
	}

	private static int readV3(String codelists) {
		IStaxReader reader = reader("<Codelists>" + codelists + "</Codelists>");
		// Moves onto the Codelists start tag, where processSDMX expects to begin.
		reader.moveNextNode();
		return new AbstractStaxMaintainableReaderEngineV3<MaintainableBean>() {
			@Override
			protected MaintainableBean processMaintainable(IStaxReader reader) {
				NameableMutableBeanImpl codelist = new NameableMutableBeanImpl();
				codelist.setId(reader.getAttributes().get("id"));
				// Consumes the element so the engine resumes after its end tag; every codelist
				// gets agency X and version 3.0, so equal ids collide.
				reader.skipToEndNode("Codelist");
				return new MaintainableBeanImpl(codelist, CODE_LIST, "X", "3.0");
			}

			@Override
			protected String getContainerNodeName() {
				return "Codelists";
			}

			@Override
			protected String getRootNodeName() {
				return "Codelist";
			}
		}.processSDMX(reader).size();
	}

	@Test
	void v3EngineReadsAContainerAndRefusesDuplicatesAndUnknownNodes() {
		// Two distinct ids give two beans; the Name child is skipped along with the rest of its
		// element.
		assertEquals(2, readV3("<Codelist id='A'><Name>A</Name></Codelist><Codelist id='B'/>"));
		assertEquals("Duplicate Code List found in message. AgencyId=X Id=A Version=3.0",
				assertThrows(SdmxSemmanticException.class, () -> readV3("<Codelist id='A'/><Codelist id='A'/>")).getMessage());
		// An element other than Codelist inside the container is rejected, and the message gives
		// its path.
		assertEquals("Unexpected node : /Codelists/Foo", assertThrows(SdmxSemmanticException.class, () -> readV3("<Foo/>")).getMessage());
	}
}
